/*
 * Binds or unbinds `AudioPlaybackService` as the posted binding state changes, using the
 * connection object carried inside that state. `BIND_AUTO_CREATE` starts the service if it is not
 * already running. Any other binding state is ignored. The unbind must receive the same connection
 * that was bound, otherwise Android throws `IllegalArgumentException`.
 */
package app.readings.ui2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.cache.ServiceBinding;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;
import ralleno.esd.ssplus.core.player.AudioPlaybackService;

import kotlin.reflect.KProperty;

public final class ServiceBindingObserver implements Observer<ServiceBinding> {
   public final Fragment fragment;

   public ServiceBindingObserver(Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(ServiceBinding serviceBinding) {
      Fragment fragment = this.fragment;
	  KProperty<Object>[] property = ReadingDayFragment.delegatedProperties;

      if (serviceBinding instanceof ServiceBinding.BoundService) {
		  fragment
			  .requireContext()
			  .bindService(new Intent(fragment.requireContext(), AudioPlaybackService.class), ((ServiceBinding.BoundService) serviceBinding)
				  .connection, Context.BIND_AUTO_CREATE);
      } else if (serviceBinding instanceof ServiceBinding.UnboundService) {
		  fragment.requireContext()
			  .unbindService(((ServiceBinding.UnboundService) serviceBinding)
				  .connection);
      }
   }
}
