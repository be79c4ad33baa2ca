/*
 * Holds the views of the collection screen as final fields so the subclass and its users can reach
 * them directly; it sets nothing on them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of collection_jigsaw_activity: header with cover, price and coins, the lock overlay
 * with its unlock button, and the puzzle grid.
 */
public abstract class CollectionJigsawActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCoinTips and layoutLock are plain View fields, so only View methods apply without a cast.
   */
  @NonNull
  public final View ivCoinTips;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View layoutLock;

  /**
   * Nothing here sets an adapter or layout manager on rvPuzzle; whoever uses the binding must do
   * that.
   */
  @NonNull
  public final RecyclerView rvPuzzle;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass builds it, passing the views in the same order as the fields.
   */
  protected CollectionJigsawActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnUnlock, ImageView ivBack, View ivCoinTips, ImageView ivCover,
      View layoutLock, RecyclerView rvPuzzle, TextView tvCoinNum, TextView tvCredit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.ivBack = ivBack;
    this.ivCoinTips = ivCoinTips;
    this.ivCover = ivCover;
    this.layoutLock = layoutLock;
    this.rvPuzzle = rvPuzzle;
    this.tvCoinNum = tvCoinNum;
    this.tvCredit = tvCredit;
    this.tvTitle = tvTitle;
  }
}
