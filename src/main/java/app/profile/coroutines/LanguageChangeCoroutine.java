package app.profile.coroutines;

import app.i18n.DateFormatting;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;

import j.h.b.a_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import m.r.c.j_2;

/**
 * Switches the app language to the entry at languageIndex, which must be a valid position in
 * getAllLanguages().
 */
@m.o.j.a.e(c = "ralleno.esd.ssplus.components.profile.ProfileSettingsVm$onNewLang$1", f = "ProfileSettingsVm.kt", l = {}, m = "invokeSuspend")
public final class LanguageChangeCoroutine extends m.o.j.a.h_2 implements m.r.b.p_2 {
    public final int languageIndex;
    public final ProfileSettingsVm viewModel;

    public LanguageChangeCoroutine(ProfileSettingsVm profileSettingsVm, int languageIndex, m.o.d_2 completion) {
        super(2, completion);
        this.languageIndex = languageIndex;
        this.viewModel = profileSettingsVm;
    }

    @Override
    public final m.o.d_2<m.l_2> create(Object obj, m.o.d_2<?> completion) {
        return (m.o.d_2<m.l_2>) (m.o.d_2) new LanguageChangeCoroutine(this.viewModel, this.languageIndex, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LanguageChangeCoroutine) create(scope, (m.o.d_2) completion)).invokeSuspend(m.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.M0(obj);
        String code = this.viewModel.i18n.getAllLanguages().get(this.languageIndex).getCode();
        // Only a different code triggers the switch; choosing the current language publishes an
        // empty string instead of a code.
        if (!j_2.a(this.viewModel.i18n.getCurrentLangCode(), code)) {
            this.viewModel.i18n.setCurrentLanguage(code);
            // The default locale is set before the formats are rebuilt, and translationSource is
            // notified last, once every format uses the new locale.
            Locale.setDefault(new Locale(code));
            // rebuild all date formats for the new locale
            DateFormatting dateFormatting = this.viewModel.dateHelper;
            dateFormatting.locale = new Locale(code);
            dateFormatting.dateFormat = new SimpleDateFormat("yyyy-MM-dd", dateFormatting.locale);
            dateFormatting.weekDayFormat = new SimpleDateFormat("E", dateFormatting.locale);
            dateFormatting.dayMonthFormat = new SimpleDateFormat("dd MMMM", dateFormatting.locale);
            // LLLL is the standalone month name, which differs from the in-date form in languages
            // that inflect months.
            dateFormatting.monthFormat = new SimpleDateFormat("LLLL", dateFormatting.locale);
            dateFormatting.yearFormat = new SimpleDateFormat("yyyy", dateFormatting.locale);
            // The Z is quoted as a literal, so this pattern neither writes nor reads a zone
            // offset.
            dateFormatting.isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dateFormatting.locale);
            dateFormatting.dateTimeFormat = new SimpleDateFormat("dd MMM yyyy  h:mm aa", dateFormatting.locale);
            this.viewModel.translationSource.j(code);
        } else {
            this.viewModel.translationSource.j("");
        }
        return m.l_2.a;
    }
}
