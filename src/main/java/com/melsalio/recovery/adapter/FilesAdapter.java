package com.melsalio.recovery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.FilesItem;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.holder.FileViewHolder;
import com.melsalio.recovery.holder.HeaderViewHolder;
import com.melsalio.recovery.holder.MediaViewHolder;
import com.melsalio.recovery.util.FileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows header rows and file rows of one ServiceType; the type picks the media grid or the file
 * list layout.
 */
public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ServiceType type;
    private boolean selectable = true;
    private int columnWidth;
    protected Boolean selectionMode = false;
    private int previewCount;
    private List<FilesItem> files = new ArrayList<>();
    private List<Integer> selectedPositions = new ArrayList<>();
    protected ItemClickListener itemClickListener;
    protected ItemLongClickListener itemLongClickListener;
    protected SelectionChangeListener selectionListener;

    private final static int ITEM = 1;
    private final static int HEADER = 0;

    /**
     * Maps ServiceType ordinals to layout groups: 1 and 2 use the media grid, 3 and 4 use the file
     * list. Unlisted types stay 0 and make onCreateViewHolder throw.
     */
    private final int[] typeMap = new int[ServiceType.values().length];

    public FilesAdapter(Context context, ServiceType type, int previewCount) {
        typeMap[ServiceType.Voice.ordinal()] = 3;
        typeMap[ServiceType.Document.ordinal()] = 4;
        typeMap[ServiceType.Picture.ordinal()] = 1;
        typeMap[ServiceType.Video.ordinal()] = 2;

        this.context = context;
        this.type = type;
        this.previewCount = previewCount;
    }

    public void clearSelection() {
        selectedPositions.clear();
    }

    public List<FilesItem> getFiles() {
        return files;
    }

    /**
     * Walks backwards, so keys come out in descending order; selected positions 2 and 5 give {5,
     * 2}. Header rows hold no file and are never part of the selection.
     */
    public Map<Integer, FileEntity> getSelectedFiles() {
        Map<Integer, FileEntity> data = new LinkedHashMap<>();
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (isSelected(i) && getItemViewType(i) != HEADER) {
                data.put(i, files.get(i).getFileEntity());
            }
        }
        return data;
    }

    // selectionMode为true时，如果i不在已选中的数据中，则判定为选中
    // selectionMode为false时，如果i在已选中的数据中，则判定为选中
    public boolean isSelected(int i) {
        // null means selection is off: nothing counts as selected, and a click opens the item
        // instead.
        if (selectionMode == null) {
            return false;
        }
        // Example: with mode true and selectedPositions [3], every position except 3 is selected.
        return (selectionMode && !selectedPositions.contains(i)) || (!selectionMode && selectedPositions.contains(i));
    }

    public void toggleSelection(int pos) {
        if (selectedPositions.contains(pos)) {
            // The cast makes remove match the value; without it, pos would be taken as an index.
            selectedPositions.remove((Integer) pos);
        } else {
            selectedPositions.add(pos);
        }
        if (selectionListener != null) {
            // Reports the size of selectedPositions. When mode is true, that is the number of
            // excluded items.
            selectionListener.onSelectionChanged(selectionMode, selectedPositions.size());
        }
        notifyDataSetChanged();
    }

    public void setSelectionMode(Boolean mode) {
        // Marks are cleared because the same positions would mean the opposite under the new mode.
        selectionMode = mode;
        selectedPositions.clear();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectionMode, selectedPositions.size());
        }
        notifyDataSetChanged();
    }

    public void setSelectable(boolean select) {
        selectable = select;
    }

    public void setFiles(List<FilesItem> files) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen.
        this.files.clear();
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    public void setFilesWithCount(List<FilesItem> files, int previewCount) {
        this.files.clear();
        this.previewCount = previewCount;
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Must run before view holders are created, because onCreateViewHolder uses columnWidth as the
     * row height. Example: 1080 px, 3 columns, padding 10 gives (1080 - 40) / 3 = 346. With cover
     * 4 and multiple 3 the result is 259.
     */
    public void computeColumnWidth(int columns, int pagePadding, int cover, int multiple) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        width -= (columns + 1) * pagePadding;
        width /= (float) columns;
        columnWidth = (int) ((float) width / cover * multiple);
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with a non-null header is a header row.
        return files.get(position).getHeader() != null ? HEADER : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FilesItem item = files.get(position);
        if (getItemViewType(position) != HEADER) {
            FileEntity fileEntity = item.getFileEntity();
            switch (typeMap[type.ordinal()]) {
                case 1:
                case 2:
                    MediaViewHolder mediaHolder = (MediaViewHolder) holder;
                    View view = mediaHolder.overlay;
                    if (isSelected(position)) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    // Positions include header rows, so previewCount counts headers too.
                    if (position < previewCount) {
                        mediaHolder.bottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        mediaHolder.bottomContainer.setVisibility(View.GONE);
                    }
                    if (fileEntity.getOffset() != null) {
                        // The path and offset tag, such as "a.db_4096", stops a rebind of the same
                        // entry from reading and decoding the bytes again.
                        String tag = fileEntity.getPath() + "_" + fileEntity.getOffset();
                        if (!tag.equals(mediaHolder.mediaItemView.getTag())) {
                            mediaHolder.mediaItemView.setTag(tag);
                            // The image is a slice of a larger file, read by offset and length and
                            // decoded from memory.
                            byte[] data = FileUtils.readFileBytes(fileEntity.getPath(),
                                    fileEntity.getOffset(),
                                    fileEntity.getLength());
                            RequestBuilder<Bitmap> builder = Glide.with(context)
                                    .asBitmap()
                                    .load(data)
                                    .signature(new ObjectKey(fileEntity));
                            builder
                                    .transition(BitmapTransitionOptions.withCrossFade())
                                    .skipMemoryCache(false)
                                    .into(mediaHolder.mediaItemView);
                        }
                    } else {
                        // A normal file forgets the slice tag, so the slice loads again when it
                        // comes back to this holder.
                        mediaHolder.mediaItemView.setTag(null);
                        RequestBuilder<Bitmap> builder = Glide.with(context)
                                .asBitmap()
                                .load(fileEntity)
                                .signature(new ObjectKey(fileEntity.getAbsolutePath()))
                                .skipMemoryCache(false)
                                .transition(BitmapTransitionOptions.withCrossFade());
                        if (type == ServiceType.Video) {
                            builder
                                    .apply(new RequestOptions().frame(1000L));
                        }
                        builder.into(mediaHolder.mediaItemView);
                    }
                    mediaHolder.bottomTip.setText(fileEntity.getSize());
                    break;
                case 3:
                case 4:
                    FileViewHolder documentHolder = (FileViewHolder) holder;
                    int resId = FileUtils.getFileIconRes(fileEntity.getSuffix());
                    // 0 means no icon for the suffix; the holder then shows none.
                    if (resId != 0) {
                        Drawable drawable = context.getResources().getDrawable(resId);
                        documentHolder.iconFileType.setImageDrawable(drawable);
                    } else {
                        documentHolder.iconFileType.setImageDrawable(null);
                    }
                    documentHolder.fileName.setText(fileEntity.getName());
                    documentHolder.modifiedTime.setText(fileEntity.getTime());
                    documentHolder.fileSize.setText(fileEntity.getSize());
                    if (position < previewCount) {
                        documentHolder.flagView.setVisibility(View.VISIBLE);
                    } else {
                        documentHolder.flagView.setVisibility(View.GONE);
                    }
                    // When mode is null, the pre-check view is hidden. Otherwise the check follows
                    // isSelected, including the inverted mode.
                    if (selectionMode != null) {
                        documentHolder.preCheckView.setVisibility(View.VISIBLE);
                        documentHolder.imageCheck.setChecked(isSelected(position));
                    } else {
                        documentHolder.preCheckView.setVisibility(View.GONE);
                    }
                    break;
            }
            // position is captured at bind time. Every data change in this class calls
            // notifyDataSetChanged, which rebinds the rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否可选择，若不能则直接返回
                    if (!selectable) {
                        return;
                    }
                    // 是否是选择模式
                    if (selectionMode != null) {
                        toggleSelection(position);
                    } else {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(item.getFileEntity());
                    }
                }
            });
            // Document rows get no long-click listener.
            if (type != ServiceType.Document) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!selectable) {
                            return false;
                        }

                        if (selectionMode != null) {
                            if (itemLongClickListener != null)
                                itemLongClickListener.onItemLongClick(item.getFileEntity());
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        } else {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.headerTitle.setText(item.getHeader());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_files_header, parent, false);
            holder = new HeaderViewHolder(v);
        } else {
            switch (typeMap[type.ordinal()]) {
                case 1:
                case 2:
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_pictures_videos, parent, false);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, columnWidth);
                    view.setLayoutParams(layoutParams);
                    holder = new MediaViewHolder(view);
                    break;
                case 3:
                case 4:
                    View root = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_voices_documents, parent, false);
                    holder = new FileViewHolder(root);
                    break;
                default:
                    // Reached for types that typeMap leaves at 0.
                    throw new IllegalStateException("Unexpected value: " + type);
            }
        }
        return holder;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setSelectionListener(SelectionChangeListener listener) {
        selectionListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(FileEntity entity);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(FileEntity entity);
    }

    public interface SelectionChangeListener {
        void onSelectionChanged(Boolean mode, int count);
    }

}
