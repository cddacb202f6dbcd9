/*
 * Shows up to maxCount image thumbnails in a RecyclerView, followed by one add tile while there is
 * room. Every row inflates the same layout, and onBindViewHolder switches between the add button
 * and the image container depending on whether the position equals the list size. Taps on the add
 * tile, an image or its delete button, and long presses on an image, are passed to the optional
 * OnAddImageListener. That listener is expected to change the list and hand it back through
 * setData, which rebinds every row.
 */
package art.ailysee.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.widget.NiceImageView;

import app.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddImgRecyAdapter extends RecyclerView.Adapter<AddImgRecyAdapter.ViewHolder> {
    public Context context;
    public int maxCount;
    public int itemHeight;
    public int itemWidth;
    public List<StringKeyValueBean> items;
    /**
     * Optional; each click handler checks it for null and does nothing when it is missing.
     */
    public OnAddImageListener listener;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    /**
     * Zero keeps the add button's drawable from the layout; any other value replaces it when a
     * holder is created.
     */
    public int placeholderRes;

    public AddImgRecyAdapter(Context context, int maxCount, int itemWidth, int itemHeight, List<StringKeyValueBean> items, OnAddImageListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Width, height and placeholder are applied only here, when a holder is created. Later
        // calls to setImageSize or setPlaceholderRes therefore do not resize or redraw holders
        // that already exist.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_img_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ViewGroup.LayoutParams params = holder.addView.getLayoutParams();
        params.height = itemHeight;
        params.width = itemWidth;
        holder.addView.setLayoutParams(params);
        if (placeholderRes != 0) {
            holder.addView.setImageResource(placeholderRes);
        }
        ViewGroup.LayoutParams paramsShow = holder.container.getLayoutParams();
        paramsShow.height = itemHeight;
        paramsShow.width = itemWidth;
        holder.container.setLayoutParams(paramsShow);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // An empty list has a single row, which is the add tile. Otherwise the row whose position
        // equals the list size is the add tile.
        if (items.size() == 0) {
            holder.addView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
        } else {
            if (position == items.size()) {
                holder.addView.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
            } else {
                holder.addView.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                ImageLoader2.loadUrlImage(context, items.get(position).imgUrl,holder.imageView);
            }

        }
        // The listeners capture the position passed to this bind. setData triggers a full rebind,
        // which refreshes them.
        holder.addView.setOnClickListener(this::onAddButtonClicked);
        holder.imageView.setOnLongClickListener(v -> onImageLongClicked(holder, v));
        holder.imageView.setOnClickListener(v -> onImageClicked(position, v));
        holder.deleteView.setOnClickListener(v -> onDeleteClicked(position, v));
    }

    private boolean onImageLongClicked(ViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemLongClick(holder);
        }
        // Returning true consumes the long press, so the plain click handler does not also fire.
        return true;
    }

    private void onImageClicked(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private void onDeleteClicked(int position, View v) {
        if (listener != null) {
            listener.onDeleteClick(position);
        }
    }

    private void onAddButtonClicked(View v) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add tile until the limit is reached. With maxCount 9, three images
        // give 4 rows. Nine or more images give 9 rows and no add tile, because no position then
        // equals the size.
        return items.size() >= maxCount ? maxCount : items.size() + 1;
    }

    public void setData(List<StringKeyValueBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for holders created afterwards; no refresh is triggered.
     */
    public void setImageSize(int imageWidth, int imageHeight) {
        this.itemWidth = imageWidth;
        this.itemHeight = imageHeight;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public NiceImageView imageView;
        public ImageView addView;
        public ImageView deleteView;
        public FrameLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.imv_add);
            imageView = itemView.findViewById(R.id.imv_image);
            deleteView = itemView.findViewById(R.id.imv_delete);
            container = itemView.findViewById(R.id.lay_show);
        }
    }

    public List<StringKeyValueBean> getData() {
        // A null list yields a fresh empty list, which is not stored back in the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this type, so its only effect is to keep add rows and image
        // rows in separate recycling pools.
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    public final boolean isAddPosition(int position) {

        return position == items.size();
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public interface OnAddImageListener {
        /**
         * 当Item被点击的时候调用*
         *
         * @param position Item位置
         */
        void onItemClick(int position);

        /**
         * 当Item添加按钮被点击的时候调用*
         */
        void onAddClick();

        /**
         * 当Item移除按钮被点击的时候调用*
         *
         * @param position Item位置
         */
        void onDeleteClick(int position);

        /**
         * 当Item被长时间点击的时候调用*
         *
         * @param viewHolder
         */
        void onItemLongClick(ViewHolder viewHolder);
    }
}
