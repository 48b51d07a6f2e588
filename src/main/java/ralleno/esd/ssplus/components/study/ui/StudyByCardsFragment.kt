package ralleno.esd.ssplus.components.study.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.vm.ViewModelFactoryImpl
import app.i18n2.I18n
import app.study.CalculateStudyVerseProgressJob
import app.study.GetStudyByCardsJob
import app.study.StudyViewModel
import app.study.cards.StudyByCardsAdapter
import app.study.ui.BackClickListener
import app.study.ui.CardNextClickListener
import app.study.ui.CardPreviousClickListener
import app.study.ui.NavigateBackRunnable
import app.study.ui.StudyByCardsFragmentArgs
import app.study.ui.StudyCardsObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import dagger.android.support.DaggerFragment
import kotlinx.coroutines.launch
import ralleno.esd.bag.R
import ralleno.esd.ssplus.databinding.FragmentStudyByCardsBinding

/**
 * Study by cards (destination studyByCardsFragment, argument "ids": the plans to learn): the
 * verses of those plans as a stack of cards, the link on one side and the verse on the other; a
 * tap flips the card (and counts a repetition of the verse), the buttons move to the next or
 * previous card, and once the last card is gone the screen is left.
 */
class StudyByCardsFragment : DaggerFragment(R.layout.fragment_study_by_cards), CardStackListener {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var i18n: I18n
    lateinit var viewModel: StudyViewModel
    lateinit var cardsAdapter: StudyByCardsAdapter

    /** The top card's position; -1 once the last card has gone. */
    @JvmField
    var currentPosition = 0

    val binding: FragmentStudyByCardsBinding by viewBinding(FragmentStudyByCardsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, vmFactory).get(StudyViewModel::class.java)
        val args = StudyByCardsFragmentArgs.fromBundle(requireArguments())

        cardsAdapter = StudyByCardsAdapter(requireContext(), i18n)
        cardsAdapter.onRepeatAtChanged = { verseId ->
            viewModel.viewModelScope.launch { CalculateStudyVerseProgressJob(viewModel, verseId)() }
        }
        binding.cardStackView.layoutManager = CardStackLayoutManager(requireContext(), this)
        binding.cardStackView.adapter = cardsAdapter
        binding.studyByCardsNextIb.setOnClickListener(CardNextClickListener(this))
        binding.studyByCardsPreviousIb.setOnClickListener(CardPreviousClickListener(this))
        binding.studyByCardsTb.setNavigationOnClickListener(BackClickListener(this))

        viewModel.studyVerseLists.observe(viewLifecycleOwner, StudyCardsObserver(this))
        viewModel.viewModelScope.launch { GetStudyByCardsJob(viewModel, args.ids.toList())() }
    }

    override fun onCardAppeared(view: View?, position: Int) {
        currentPosition = position
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        if (position == cardsAdapter.itemCount - 1) {
            currentPosition = -1
            // leaves after the card's turn, unless a card has come back by then
            binding.root.postDelayed(NavigateBackRunnable(this), 300L)
        }
    }
}
