/*
 * Drives a bible page that a WebView loads from local assets. App calls leave as
 * evaluateJavascript strings that dispatch named events on window.AndroidProxy, with lists turned
 * into JSON by Gson. Page events come back through BibleJsBridge, registered as AndroidBible, and
 * every bridge callback except getWindowHeight moves to the main dispatcher before it touches
 * fields or views. The private pageReady flag, set only by the bridge's onReady, decides whether a
 * setter stores its value or sends it. The constructor picks views out of the binding, starts the
 * page load and wires the toolbar's color list and click listeners, while verse selections go to
 * listener.
 */
package app.bible.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.entity.BibleHighlight;
import d.a.a.a.h.v0.sschool.HighlightingColorAdapter;
import ralleno.esd.ssplus.databinding.FragmentBibleBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import ralleno.esd.ssplus.components.bible.repo.entities.Verse;
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;
import ralleno.esd.ssplus.core.textsettings.FontSize;


import org.json.JSONObject;

import java.util.List;
import java.util.Objects;

/**
 * Wraps the bible WebView page and its selection toolbar. Each setter keeps its first value in a
 * field and does not send it, until the page is ready. onReady replays those fields once the
 * page is ready. Every later call sends straight to the page and does not replace the stored
 * value.
 */
public final class BibleWebView {
    public final FragmentBibleBinding binding;

    public final ImageView selectionCopyIv;
    public final NestedScrollView nestedScrollView;
    /**
     * Color list in the selection toolbar. The constructor fills it, and BibleStateObserver sets
     * its selected colors and click listener for each new selection state.
     */
    public final HighlightingColorAdapter versesAdapter;
    /**
     * Receives selections reported by the page; while it is null, onVersesSelected drops them
     * without parsing the JSON.
     */
    public BibleWebListener listener;
    /**
     * Writes HighlightingColor through ColorSerializer. Within this class only
     * setHighlightedVerses uses it; the other JSON conversions build a plain Gson.
     */
    public final com.google.gson.Gson gson;

    /**
     * Set only when onReady replays a stored selection, so resetPendingSelection acts on that
     * selection and leaves alone one sent after the page was ready.
     */
    public boolean hasPendingSelection;
    public FontSize pendingFontSize;

    /**
     * First verse id given to selectVerse before the page was ready; resetPendingSelection sets it
     * back to null.
     */
    public String pendingSelectedVerseId;
    /**
     * First verse id given to scrollToVerse before the page was ready.
     */
    public String pendingScrollVerseId;
    /**
     * These three lists play the same role as the pending fields: each keeps the first value given
     * before onReady, which onReady replays.
     */
    public List<String> verseWithNotesIds;
    public List<BibleHighlight> highlightedVerses;
    public List<Verse> chapterContent;
    public final TextView chapterLinkCompactTv;
    public final TextView chapterLinkTv;
    public final WebView webView;
    public final TextView chapterVersionCompactTv;
    public final TextView chapterVersionTv;
    /**
     * True from construction until the first yScrollTo, which defers its scroll by 200 ms instead
     * of scrolling at once.
     */
    public boolean initialScrollPending;
    /**
     * Set to true only in the bridge's onReady and never set back to false in this class. While it
     * is false, the first call of each setter stores its value rather than sending it.
     */
    private boolean pageReady;

    /**
     * The page's script calls these methods as AndroidBible members, and WebView runs them on a
     * background thread rather than the main thread. That is why each callback that touches fields
     * or views goes through launchOnMain.
     */
    public class BibleJsBridge {
        @JavascriptInterface
        public final float getWindowHeight() {
            return ((float)Resources.getSystem().getDisplayMetrics().heightPixels) / Resources.getSystem().getDisplayMetrics().density;
        }

        @JavascriptInterface
        public final void onVersesDeselected() {
            final BibleWebView bibleWebView = BibleWebView.this;
            launchOnMain(bibleWebView, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    bibleWebView.hideToolbar();
                    return kotlin.Unit.INSTANCE;
                }
            });
        }

        public BibleJsBridge() {
        }

        @JavascriptInterface
        public final void onReady() {
            final BibleWebView bibleWebView = BibleWebView.this;
            launchOnMain(bibleWebView, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    bibleWebView.pageReady = true;
                    // Sends the values that arrived before the page was ready
                    List<Verse> list = bibleWebView.chapterContent;
                    // Content is replayed first, so the scroll, highlight, notes, selection and
                    // font events are sent after the verses. hasPendingSelection is still false at
                    // that point, so the resetPendingSelection inside setChapterContent leaves a
                    // stored selection id in place.
                    if (list != null) {
                        // pageReady is now set, so this call sends instead of storing. The same
                        // holds for each replay below.
                        bibleWebView.setChapterContent(list);
                    }
                    String scrollVerseId = bibleWebView.pendingScrollVerseId;
                    if (scrollVerseId != null) {
                        bibleWebView.scrollToVerse(scrollVerseId);
                    }
                    List<BibleHighlight> list2 = bibleWebView.highlightedVerses;
                    if (list2 != null) {
                        bibleWebView.setHighlightedVerses(list2);
                    }
                    List<String> list3 = bibleWebView.verseWithNotesIds;
                    if (list3 != null) {
                        bibleWebView.setVersesWithNotes(list3);
                    }
                    String selectedVerseId = bibleWebView.pendingSelectedVerseId;
                    if (selectedVerseId != null) {
                        bibleWebView.selectVerse(selectedVerseId);
                        // Marks the selection as replayed. The next setChapterContent then clears
                        // the id, resets this flag and sends deselect-verses through
                        // resetPendingSelection.
                        bibleWebView.hasPendingSelection = true;
                    }
                    FontSize fontSize = bibleWebView.pendingFontSize;
                    if (fontSize != null) {
                        bibleWebView.applyFontSize(fontSize);
                    }
                    // The spinner made visible in the constructor is hidden once the page is
                    // ready.
                    bibleWebView.progressBar.setVisibility(View.GONE);
                    CharSequence text = bibleWebView.binding.bibleCopyright.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.bibleCopyright.text");
                    if (!(text.length() > 0)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    new Handler().postDelayed(new ShowCopyrightRunnable(bibleWebView), 300L);
                    return kotlin.Unit.INSTANCE;
                }
            });
        }

        @JavascriptInterface
        public final void onVersesSelected(final String str) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "selectedVersesIdsJson");
            final BibleWebView bibleWebView = BibleWebView.this;
            launchOnMain(bibleWebView, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    BibleWebListener listener = bibleWebView.listener;
                    if (listener != null) {
                        // A JSON array of ids such as ["a","b"] becomes a two-item list. Malformed
                        // JSON makes fromJson throw, and a JSON null fails the not-null check
                        // below.
                        Object selectedIds = new com.google.gson.Gson().fromJson(str, new SelectedVersesIdsToken().getType());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedIds, "Gson().fromJson(selectedVersesIdsJson, object : TypeToken<List<String>>() {}.type)");
                        listener.onVersesSelected((List<String>)selectedIds);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
        }

        @JavascriptInterface
        public final void yScrollTo(final int offsetDp) {
            final BibleWebView bibleWebView = BibleWebView.this;
            launchOnMain(bibleWebView, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    // The first scroll is delayed so the page can lay out
                    if(bibleWebView.initialScrollPending) {
                        Handler handler = new Handler();
                        handler.postDelayed(new ScrollOffsetRunnable(bibleWebView, offsetDp), 200);
                        // Cleared at once, so a second call that arrives within the 200 ms scrolls
                        // immediately while the delayed scroll is still waiting.
                        bibleWebView.initialScrollPending = false;
                    } else {
                        bibleWebView.nestedScrollView.smoothScrollTo(0, (int)(offsetDp * Resources.getSystem().getDisplayMetrics().density));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    };

    // Runs the block on the main dispatcher
    public static final void launchOnMain(final BibleWebView bibleWebView, final kotlin.jvm.functions.Function0 block) {
        Objects.requireNonNull(bibleWebView);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunOnUiThreadContinuation(block, null));
    }

    public final void applyFontSize(FontSize fontSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontSize, "fontSize");
        // Before the page is ready, the first call only stores the size for onReady. Later calls
        // send it with a px suffix, e.g. "18px" for a getFontSize() of 18.
        if (this.pendingFontSize == null && !this.pageReady) {
            this.pendingFontSize = fontSize;
            return;
        }
        StringBuilder builder = new StringBuilder("window.AndroidProxy.content.dispatch(\"font-size-change\", \"");
        builder.append(fontSize.getFontSize());
        builder.append("px\")");
        this.webView.evaluateJavascript(builder.toString(), null);
    }

    /**
     * Fades the toolbar without telling the page; clearVerseSelection is the page-side
     * counterpart.
     */
    public final void hideToolbar() {
        common.android.ext.ViewExt.fadeOut(this.selectionToolbar);
    }

    /**
     * Sends the deselect event even before the page is ready, and leaves the toolbar and the
     * stored ids untouched.
     */
    public final void clearVerseSelection() {
        this.webView.evaluateJavascript("window.AndroidProxy.bible.dispatch(\"deselect-verses\")", null);
    }

    /**
     * Acts only on a selection that onReady replayed. With pendingSelectedVerseId "x" and
     * hasPendingSelection true, both are cleared and deselect-verses is sent; if either is unset,
     * nothing happens.
     */
    public final void resetPendingSelection() {
        if (this.pendingSelectedVerseId == null || !this.hasPendingSelection) {
            return;
        }
        this.pendingSelectedVerseId = null;
        this.hasPendingSelection = false;
        clearVerseSelection();
    }

    public final void scrollToVerse(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "verseId");
        if (this.pendingScrollVerseId == null && !this.pageReady) {
            this.pendingScrollVerseId = str;
            return;
        }
        // JSONObject.quote wraps the id in double quotes and escapes quotes, backslashes and
        // control characters, so id x becomes the string literal "x" in the script.
        this.webView.evaluateJavascript("window.AndroidProxy.bible.dispatch(\"scroll-to-verse\", " + JSONObject.quote(str) + ")", null);
    }

    public final void selectVerse(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "verseId");
        if (this.pendingSelectedVerseId == null && !this.pageReady) {
            this.pendingSelectedVerseId = str;
            return;
        }
        // The single id is sent inside a JSON array, e.g. ["x"], matching the list form in which
        // the page reports selections.
        this.webView.evaluateJavascript("window.AndroidProxy.bible.dispatch(\"select-verses\", [" + JSONObject.quote(str) + "])", null);
    }

    public final void setHighlightedVerses(List<BibleHighlight> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "highlightedVerses");
        if (this.highlightedVerses == null && !this.pageReady) {
            this.highlightedVerses = list;
            return;
        }
        StringBuilder builder = new StringBuilder("window.AndroidProxy.bible.dispatch(\"highlighted-verses-change\", ");
        // Uses the field gson, so each HighlightingColor inside the highlights is written by
        // ColorSerializer instead of Gson's default enum-name output.
        builder.append((Object)this.gson.toJson(list));
        builder.append(')');
        this.webView.evaluateJavascript(builder.toString(), null);
    }

    /**
     * A call that sends also resets the selection state, so new content does not keep the previous
     * toolbar or replayed selection.
     */
    public final void setChapterContent(List<Verse> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "chapterContent");
        if (this.chapterContent == null && !this.pageReady) {
            this.chapterContent = list;
            return;
        }
        StringBuilder builder = new StringBuilder("window.AndroidProxy.bible.dispatch(\"verses-change\", ");
        builder.append((Object)new com.google.gson.Gson().toJson(list));
        builder.append(')');
        this.webView.evaluateJavascript(builder.toString(), null);
        // New content drops any selection, so a visible toolbar is hidden and the page is told to
        // deselect.
        boolean hidden = this.selectionToolbar.getVisibility() == View.GONE;
        if (!hidden) {
            clearVerseSelection();
            common.android.ext.ViewExt.fadeOut(this.selectionToolbar);
        }
        // Runs even when the toolbar was already gone, so a replayed selection id is dropped on
        // every content change that is sent.
        resetPendingSelection();
    }

    public final void setVersesWithNotes(List<String> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "verseWithNotesIds");
        if (this.verseWithNotesIds == null && !this.pageReady) {
            this.verseWithNotesIds = list;
            return;
        }
        StringBuilder builder = new StringBuilder("window.AndroidProxy.bible.dispatch(\"verses-with-notes-change\", ");
        builder.append((Object)new com.google.gson.Gson().toJson(list));
        builder.append(')');
        this.webView.evaluateJavascript(builder.toString(), null);
    }

    public final SpinKitView progressBar;
    public final ImageView selectionBookmarkIv;
    public final TextView selectionLinkTv;
    public final RecyclerView selectionRecycler;
    public final LinearLayout selectionToolbar;

    public BibleWebView(final FragmentBibleBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        TextView textView = binding.bibleChapterVersionTv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.bibleChapterVersionTv");
        this.chapterVersionTv = textView;
        TextView textView2 = binding.bibleChapterVersionCompactTv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.bibleChapterVersionCompactTv");
        this.chapterVersionCompactTv = textView2;
        WebView webView = binding.bibleChapterWebView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webView, "binding.bibleChapterWebView");
        this.webView = webView;
        TextView textView3 = binding.bibleChapterLinkTv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.bibleChapterLinkTv");
        this.chapterLinkTv = textView3;
        TextView textView4 = binding.bibleChapterLinkCompactTv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "binding.bibleChapterLinkCompactTv");
        this.chapterLinkCompactTv = textView4;
        LinearLayout linearLayout = binding.bibleChapterSelectionTb.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bibleChapterSelectionTb.root");
        this.selectionToolbar = linearLayout;
        SpinKitView spinKitView = binding.bibleChapterProgressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinKitView, "binding.bibleChapterProgressBar");
        this.progressBar = spinKitView;
        RecyclerView recyclerView = binding.bibleChapterSelectionTb.bibleSelectionTbRv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bibleChapterSelectionTb.bibleSelectionTbRv");
        this.selectionRecycler = recyclerView;
        TextView textView5 = binding.bibleChapterSelectionTb.bibleSelectionTbLinkTv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "binding.bibleChapterSelectionTb.bibleSelectionTbLinkTv");
        this.selectionLinkTv = textView5;
        ImageView imageView = binding.bibleChapterSelectionTb.bibleSelectionTbBookmarkIv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.bibleChapterSelectionTb.bibleSelectionTbBookmarkIv");
        this.selectionBookmarkIv = imageView;
        ImageView imageView2 = binding.bibleChapterSelectionTb.bibleSelectionTbCopyIv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.bibleChapterSelectionTb.bibleSelectionTbCopyIv");
        this.selectionCopyIv = imageView2;
        NestedScrollView nestedScrollView = binding.bibleNestedSv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.bibleNestedSv");
        this.nestedScrollView = nestedScrollView;
        this.versesAdapter = new HighlightingColorAdapter();
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.registerTypeAdapter(HighlightingColor.class, new HighlightingColor.ColorSerializer());
        this.gson = gsonBuilder.create();
        this.initialScrollPending = true;
        // onReady hides the spinner again.
        spinKitView.setVisibility(View.VISIBLE);
        // JavaScript must be on for both the evaluateJavascript calls and the AndroidBible bridge;
        // DOM storage turns on the page's localStorage and sessionStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new LoggingWebChromeClient());
        // Added before loadUrl, because an interface added with addJavascriptInterface is exposed
        // only from the next page load on.
        webView.addJavascriptInterface(new BibleJsBridge(), "AndroidBible");
        webView.loadUrl("file:///android_asset/index.html#/bible");
        binding.bibleChapterNavigationLl.setOnClickListener(new ClearSelectionClickListener(this));
        binding.bibleChapterNextIv.setOnClickListener(new ShareClickListener(this));
        binding.bibleChapterPrevIv.setOnClickListener(new CopyClickListener(this));
        recyclerView.setAdapter(versesAdapter);
        // The adapter gets every HighlightingColor constant in declaration order.
        this.versesAdapter.setData(java.util.Arrays.asList(HighlightingColor.values()));
        recyclerView.setHasFixedSize(true);
        binding.bibleChapterSelectionTb.bibleSelectionTbDismissIv.setOnClickListener(new ResetSelectionClickListener(this));
    }

    /**
     * This class itself calls only onVersesSelected, from the bridge.
     */
    public interface BibleWebListener {
        void onHighlightColorChanged(List<String> list, final HighlightingColor highlightingColor);

        void onNextChapterClicked();

        void onPrevChapterClicked();

        void onBookmarkClicked(List<String> list);

        void onChapterNavigationClicked();

        void onVersesSelected(List<String> list);

        void onCopyClicked(List<String> list);
    }
}
