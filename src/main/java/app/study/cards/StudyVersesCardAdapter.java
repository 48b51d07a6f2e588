/*
 * Shows one card per study plan, each with a title, a menu icon and a nested list of that plan's
 * verses. Tapping the title expands or collapses the card: expandedStates maps a card position to
 * a flag, ExpandToggleClickListener flips it, and updateExpandIcon shows or hides the nested list
 * and picks the arrow. Menu taps go to onItemClick through StudyVersesClickListener. Verse taps in
 * a nested list go to a VerseClickHandler built with this adapter and the card's position.
 */
package app.study.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.study.plan.model.StudyPlanWithStudyVersesItemViewData;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.bag.R;

import app.ui.view.ViewExtensions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class StudyVersesCardAdapter extends ListItemAdapter {
  /**
   * Callback type for verse clicks, taking the verse row holder, the clicked view and two
   * integers.
   */
  public Function4<? super StudyVersesAdapter2.VerseViewHolder, ? super View, ? super Integer, ? super Integer, Unit> onVerseItemClick;

  /**
   * Set from outside and called with the card holder, the menu icon and the card position. While
   * it is null, menu taps do nothing.
   */
  public Function3<? super StudyVersesCardViewHolder, ? super View, ? super Integer, Unit> onItemClick;

  /**
   * Keyed by card position, not by plan, so a flag stays with its position if the items change
   * order. A position missing from the map is treated as collapsed.
   */
  public final Map<Integer, Boolean> expandedStates;

  /**
   * A single pool shared by every card's nested RecyclerView, so verse row views can be reused
   * across cards instead of each card keeping its own.
   */
  public final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

  public StudyVersesCardAdapter(Context paramContext) {
    super(paramContext);
    // the first card starts expanded
    Pair[] pairs = new Pair[] { new Pair(Integer.valueOf(0), Boolean.valueOf(true)) };
    Intrinsics.checkNotNullParameter(pairs, "pairs");
    // mapCapacity(1) sizes the map for its one starting entry. ExpandToggleClickListener adds
    // later entries.
    LinkedHashMap map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(1));
    kotlin.collections.MapsKt.putAll(map, pairs);
    this.expandedStates = map;
  }

  @Override
  public final void attachClickListener(RecyclerView.ViewHolder viewHolder, Function1 clickPosition) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(clickPosition, "clickPosition");
  }

  @Override
  public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = this.inflater.inflate(R.layout.item_study_verses_card, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R.layout.item_study_verses_card, parent, false)");
    return new StudyVersesCardViewHolder(view);
  }

  /**
   * Reads the flag for this position. Expanded shows the verse list with ic_arrow_down, and
   * collapsed hides it with ic_arrow_up; the arrow is drawn at the start of the title.
   */
  public final void updateExpandIcon(StudyVersesCardViewHolder holder, int position) {
    int i;
    Object state = this.expandedStates.get(Integer.valueOf(position));
    boolean bool = ((Boolean)(state == null ? Boolean.FALSE : state)).booleanValue();
    if (bool) {
      ViewExtensions.show(holder.verseList);
      i = R.drawable.ic_arrow_down;
    } else {
      ViewExtensions.hide(holder.verseList);
      i = R.drawable.ic_arrow_up;
    }
    TextView textView = holder.title;
    Context context = textView.getContext();
    int j = i;
    Drawable drawable = ContextCompat.getDrawable(context, j);
    // Setting the start compound drawable replaces any earlier icon, so repeated calls do not
    // stack arrows.
    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StudyVersesCardViewHolder studyVersesCardViewHolder = (StudyVersesCardViewHolder)holder;
    Intrinsics.checkNotNullParameter(studyVersesCardViewHolder, "holder");
    studyVersesCardViewHolder.title.setText(((StudyPlanWithStudyVersesItemViewData)this.items.get(position)).getPlan().getTitle());
    RecyclerView recyclerView = studyVersesCardViewHolder.verseList;
    // The nested list is set up again on every bind, including a new LinearLayoutManager, and it
    // uses the adapter-wide view pool.
    recyclerView.setHasFixedSize(true);
    Context context = recyclerView.getContext();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
    recyclerView.setRecycledViewPool(this.viewPool);
    context = recyclerView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // A new StudyVersesAdapter2 is created on each bind, and its clickListener carries this card's
    // position so verse taps can be tied to the card. The verses are copied into a mutable list
    // before setItems.
    StudyVersesAdapter2 studyVersesAdapter2 = new StudyVersesAdapter2(context);
    StudyVersesAdapter2 adapter = studyVersesAdapter2;
    adapter.clickListener = new VerseClickHandler(this, position);
    adapter.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) ((StudyPlanWithStudyVersesItemViewData)this.items.get(position)).getVerses()));
    recyclerView.setAdapter((RecyclerView.Adapter)adapter);
    // Called last so the visibility and arrow match the stored flag for this position, including
    // on a recycled holder.
    updateExpandIcon(studyVersesCardViewHolder, position);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The base class creates the holder through createItemViewHolder. Listeners are attached once
    // here, and each resolves the position from the holder at click time.
    StudyVersesCardViewHolder holder = (StudyVersesCardViewHolder)super.onCreateViewHolder(parent, viewType);
    TextView textView = holder.title;
    ClickPositions clickPositions = ClickPositions.TITLE;
    textView.setOnClickListener(new ExpandToggleClickListener(clickPositions, holder, this));
    ImageView imageView = holder.menu;
    ClickPositions cb = ClickPositions.MENU;
    imageView.setOnClickListener(new StudyVersesClickListener(this, holder, imageView, cb));
    return holder;
  }

  /**
   * Holds the title, the menu icon and the nested verse RecyclerView of item_study_verses_card.
   */
  public static final class StudyVersesCardViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public ImageView menu;

    public RecyclerView verseList;

    public StudyVersesCardViewHolder(View param1View) {
      super(param1View);
      Intrinsics.checkNotNullParameter(param1View, "itemView");
      TextView textView = (TextView)param1View.findViewById(R.id.study_verses_plan_title_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.study_verses_plan_title_tv)");
      this.title = textView;
      ImageView imageView = (ImageView)param1View.findViewById(R.id.study_verses_plan_menu_iv);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.study_verses_plan_menu_iv)");
      this.menu = imageView;
      RecyclerView recyclerView = (RecyclerView)param1View.findViewById(R.id.study_verses_verse_list_rv);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.findViewById(R.id.study_verses_verse_list_rv)");
      this.verseList = recyclerView;
    }
  }
}
