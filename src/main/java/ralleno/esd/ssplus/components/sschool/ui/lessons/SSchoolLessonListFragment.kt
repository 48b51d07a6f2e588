/*
 * Shows the lessons of the guide passed in the arguments and routes between the lesson list, the
 * day list and the guide list. onViewCreated gets a fragment-scoped LessonViewModel and an
 * activity-scoped AvatarLoaderVm. It sets up the adapter and the toolbar, registers the observers
 * and only then starts both loads. Lesson taps navigate forward with the lesson as the argument,
 * and the back callback ends in navigateToGuideList.
 */
package ralleno.esd.ssplus.components.sschool.ui.lessons

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.common.ui.AvatarLoaderVm
import app.di.vm.ViewModelFactoryImpl
import app.i18n.DateFormatting
import app.i18n2.I18n
import app.sschool.lessons.AvatarObserver
import app.sschool.lessons.LessonListAdapter
import app.sschool.lessons.LessonListFragmentArgs
import app.sschool.lessons.ProfileClickListener
import app.sschool.lessons.RetryClickListener
import app.sschool.vm.LessonListGuideLoader
import app.sschool.vm.LessonViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.DaggerFragment
import kotlin.reflect.KProperty
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import ralleno.esd.ssplus.databinding.FragmentSschoolLessonListBinding

/**
 * Lessons of one guide (argument "guide"): the lesson cards; a tap opens the lesson's day list.
 * The toolbar shows the guide's title and period and the user's avatar with the daily progress;
 * its navigation button and back return to the guide list.
 */
class SSchoolLessonListFragment : DaggerFragment(R.layout.fragment_sschool_lesson_list) {

  lateinit var i18n: I18n
  lateinit var vmFactory: ViewModelFactoryImpl
  lateinit var dateHelper: DateFormatting
  lateinit var viewModel: LessonViewModel
  lateinit var avatarLoaderVm: AvatarLoaderVm
  lateinit var adapter: LessonListAdapter

  private val navArgs by navArgs<LessonListFragmentArgs>()

  val binding: FragmentSschoolLessonListBinding by viewBinding { fragment: SSchoolLessonListFragment ->
    FragmentSschoolLessonListBinding.bind(fragment.requireView())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this, vmFactory).get(LessonViewModel::class.java)
    // Scoped to the activity rather than the fragment, so the same instance and its avatar data
    // are shared with other screens of the activity, such as the about screen.
    avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory).get(AvatarLoaderVm::class.java)
    val guide = navArgs.guide

    adapter = LessonListAdapter(dateHelper)
    adapter.itemClickListener = { lesson ->
      NavHostFragment.findNavController(this)
        .navigate(R.id.sSchoolLessonListToDayListAction, bundleOf("lesson" to lesson))
    }
    binding.sschoolLessonListRv.adapter = adapter

    val toolbar = binding.lessonListTb
    toolbar.sschoolListTbTitleTv.text = guide.title
    // The period reads as the two day-month dates joined by " - ", with the start date first.
    toolbar.sschoolListTbDateTv.text =
      dateHelper.formatDayMonth(guide.startDate) + " - " + dateHelper.formatDayMonth(guide.endDate)
    toolbar.sschoolListTb.setNavigationOnClickListener(RetryClickListener(this))
    toolbar.include.commonProgressAvatarIv.setOnClickListener(ProfileClickListener(this))
    // Enabled from the start and bound to viewLifecycleOwner. While this view exists, back
    // navigates to the guide list instead of popping this screen, and the callback is removed
    // together with the view.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() = navigateToGuideList()
    })

    // Each emission replaces the whole list and redraws every row.
    viewModel.lessons.observe(viewLifecycleOwner) { lessons ->
      adapter.lessons = lessons
      adapter.notifyDataSetChanged()
    }
    avatarLoaderVm.avatar.observe(viewLifecycleOwner, AvatarObserver(this))

    // Loading starts after the observers are registered, so the lessons and the avatar reach the
    // adapter and the toolbar through them.
    LessonListGuideLoader(viewModel, guide.id).load()
    avatarLoaderVm.loadAvatarData()
  }

  /** Back to the guide list, as from an item list (the guide list then opens no day by itself). */
  fun navigateToGuideList() {
    // popUpTo with inclusive set to true removes the existing guide list entry and everything
    // above it from the back stack. The new guide list therefore replaces that entry instead of
    // stacking a second copy on top.
    NavHostFragment.findNavController(this).navigate(
      R.id.sSchoolGuideListFragment,
      bundleOf("navigatedFrom" to NavigatedFrom.COMPONENT_ITEM_LIST),
      NavOptions.Builder().setPopUpTo(R.id.sSchoolGuideListFragment, true).build()
    )
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val propertyDelegates: Array<KProperty<Any>> = arrayOf(SSchoolLessonListFragment::binding as KProperty<Any>)
  }
}
