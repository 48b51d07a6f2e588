package app.sschool.vm;

import app.i18n.SingleEventLiveData;

public final class MessageViewModel extends h.r.p0 {

    /**
     * Created together with the view model and never replaced, since the field is final.
     */
    public final SingleEventLiveData<String> messages = new SingleEventLiveData<>();

}
