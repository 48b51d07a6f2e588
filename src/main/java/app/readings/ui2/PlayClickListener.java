/*
 * On click, starts a coroutine in the player view model's scope that runs `PlayReadingsCoroutine`
 * for the reading day named in the navigation arguments, using the fragment's resources. Because
 * the work belongs to `viewModelScope`, it is cancelled when that view model is cleared, not when
 * the fragment's view goes away. A click before `playerViewModel` is set throws an
 * uninitialised-property exception.
 */
package app.readings.ui2;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.cache.PlayReadingsCoroutineKt;
import app.cache.PlayerViewModel;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayClickListener implements View.OnClickListener {
   public final ReadingDayFragment fragment;

   public PlayClickListener(ReadingDayFragment holder) {
      this.fragment = holder;
   }

   @Override
   public final void onClick(View view) {
	  ReadingDayFragment fragment = this.fragment;
	  KProperty<Object>[] property = ReadingDayFragment.delegatedProperties;

	  PlayerViewModel playerViewModel = fragment.playerViewModel;
	  if(playerViewModel == null){
	  	Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
	  	throw null;
	  }
	  // The day id and resources are read at click time, so the coroutine plays the day the
	  // fragment shows at that moment.
	  String dayId = fragment.getNavArgs().readingDayId;
	  Resources resources = fragment.getResources();

	  // launched in the player view model's scope with the default context and start
	  BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
			(scope, cont) -> PlayReadingsCoroutineKt.PlayReadingsCoroutine(playerViewModel, dayId, resources, cont));

   }
}
