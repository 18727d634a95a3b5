// Stand-in for FamiliarRecyclerView (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView): a
// RecyclerView that shows header views above its adapter's items and an empty view in place of
// the items while the adapter has none. The adapter is wrapped; it sees its own positions.
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FamiliarRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_EMPTY = -2000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private WrapAdapter mWrapAdapter;

    public FamiliarRecyclerView(Context context) {
        super(context);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean showsEmpty() {
            return mEmptyView != null && inner.getItemCount() == 0;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + (showsEmpty() ? 1 : inner.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) return TYPE_HEADER - position;
            if (showsEmpty()) return TYPE_EMPTY;
            return inner.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            if (viewType == TYPE_EMPTY) {
                view = mEmptyView;
                ViewGroup.LayoutParams own = view.getLayoutParams();
                view.setLayoutParams(new LayoutParams(own != null ? own.width : LayoutParams.MATCH_PARENT,
                        own != null ? own.height : LayoutParams.MATCH_PARENT));
            } else if (viewType <= TYPE_HEADER && viewType > TYPE_EMPTY) {
                view = mHeaderViews.get(TYPE_HEADER - viewType);
                ViewGroup.LayoutParams own = view.getLayoutParams();
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        own != null ? own.height : LayoutParams.WRAP_CONTENT));
            }
            if (view == null) return inner.onCreateViewHolder(parent, viewType);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isInner(holder)) inner.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        private boolean isInner(ViewHolder holder) {
            int type = holder.getItemViewType();
            return !(type <= TYPE_HEADER && type >= TYPE_EMPTY);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (isInner(holder)) inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (isInner(holder)) inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (isInner(holder)) inner.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
