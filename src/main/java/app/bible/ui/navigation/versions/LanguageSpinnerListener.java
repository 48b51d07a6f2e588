/*
 * Turns a language spinner selection into a language code and starts loading that language. While
 * the fragment's spinnerPrimed is false a callback only sets it; later ones take the name at the
 * chosen position, find the LangData with that name, publish its code and launch
 * LanguageClickedCoroutine on the IO dispatcher in viewModelScope.
 */
package app.bible.ui.navigation.versions;

import android.view.View;
import android.widget.AdapterView;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener
{
  public final BibleNavVersionsFragment fragment;
  public final List<LangData> languages;
  public final List<String> languageNames;

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.fragment.spinnerPrimed)
    {
      BibleNavVersionsViewModel viewModel = fragment.viewModel;
      Iterable<LangData> list = this.languages;
      List<String> names = this.languageNames;
      Object element = null;
      Iterator<LangData> iterator = list.iterator();

      while (iterator.hasNext())
      {
        LangData line = iterator.next();
        // Matches by name, so with duplicate names the first wins; position 1 of [English,
        // Deutsch] selects the LangData named Deutsch.
        if (Intrinsics.areEqual(line.getLangName(), names.get(position)))
        {
          element = line;
          break;
        }
      }

      // Throws NullPointerException when no language has the chosen name.
      Intrinsics.checkNotNull(element);
      LangData language = (LangData) element;
      String langCode = language.getLangCode();
      // setValue needs the main thread, where spinner callbacks arrive; the code is published
      // before loading begins.
      viewModel.selectedLanguageSource.setValue(langCode);
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
        (scope, continuation) -> new LanguageClickedCoroutine(viewModel, langCode).run(continuation));
    }
    else
    {
      fragment.spinnerPrimed = true;
    }
  }

  @Override public void onNothingSelected(AdapterView<?> parent)
  {
  }

  public LanguageSpinnerListener(BibleNavVersionsFragment fragment, List<LangData> languages, List<String> languageNames)
  {
    this.fragment = fragment;
    this.languages = languages;
    this.languageNames = languageNames;
  }
}
