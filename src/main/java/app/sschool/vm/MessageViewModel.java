/*
 * Holds one SingleLiveEvent of strings, created together with the view model.
 */
package app.sschool.vm;

import app.i18n.SingleLiveEvent;

public final class MessageViewModel extends androidx.lifecycle.ViewModel {

    public final SingleLiveEvent<String> messages = new SingleLiveEvent<>();

}
