/*
 * Switches the language held by a ProfileSettingsVm to the entry at a given index, as a coroutine
 * body that runs straight through without suspending. invoke builds a fresh copy bound to the
 * caller's continuation and runs its invokeSuspend. When the chosen code differs from the current
 * one, it updates the i18n state, the default Locale and every format in the date helper, then
 * posts the code; otherwise it posts an empty string.
 */
package app.profile.coroutines;

import app.i18n.DateFormatting;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ralleno.esd.ssplus.components.profile.ProfileSettingsVm$onNewLang$1", f = "ProfileSettingsVm.kt", l = {}, m = "invokeSuspend")
public final class LanguageChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Position in getAllLanguages(), not a language code; it must be a valid index into that list.
    public final int languageIndex;
    public final ProfileSettingsVm viewModel;

    public LanguageChangeCoroutine(ProfileSettingsVm profileSettingsVm, int languageIndex, Continuation completion) {
        super(2, completion);
        this.languageIndex = languageIndex;
        this.viewModel = profileSettingsVm;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LanguageChangeCoroutine(this.viewModel, this.languageIndex, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LanguageChangeCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, before any state is changed.
        ResultKt.throwOnFailure(obj);
        String code = this.viewModel.getI18n().getAllLanguages().get(this.languageIndex).getCode();
        // Example: with current code en and the entry at languageIndex holding fr, this branch
        // runs and fr is posted; picking en again posts an empty string.
        if (!Intrinsics.areEqual(this.viewModel.getI18n().getCurrentLangCode(), code)) {
            this.viewModel.getI18n().setCurrentLanguage(code);
            // Changes the process-wide default, which affects any later formatting that relies on
            // the default Locale, not only this helper.
            Locale.setDefault(new Locale(code));
            // rebuild all date formats for the new locale
            DateFormatting dateFormatting = this.viewModel.getDateHelper();
            // The locale field must be set first, since each format built below reads
            // dateFormatting.locale.
            dateFormatting.locale = new Locale(code);
            dateFormatting.isoDateFormat = DateFormatting.newIsoDateFormat(dateFormatting.locale);
            dateFormatting.weekdayFormat = new SimpleDateFormat("E", dateFormatting.locale);
            dateFormatting.dayMonthFormat = new SimpleDateFormat("dd MMMM", dateFormatting.locale);
            dateFormatting.monthFormat = new SimpleDateFormat("LLLL", dateFormatting.locale);
            dateFormatting.yearFormat = new SimpleDateFormat("yyyy", dateFormatting.locale);
            // The quoted Z is literal text, so no zone offset is printed.
            dateFormatting.isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dateFormatting.locale);
            // Two spaces sit before the 12-hour time, and aa prints the AM/PM marker.
            dateFormatting.dateTimeFormat = new SimpleDateFormat("dd MMM yyyy  h:mm aa", dateFormatting.locale);
            this.viewModel.getTranslationSource().postValue(code);
        } else {
            this.viewModel.getTranslationSource().postValue("");
        }
        return Unit.INSTANCE;
    }
}
