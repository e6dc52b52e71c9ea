/*
 * Shows each TypeBean as a row with its name and an icon read from the app's assets. Taps and long
 * presses go to one OnTypeClick listener by position. setTypeBeans replaces the whole list and
 * redraws it.
 */
package com.draviren.diary.lten.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draviren.diary.lten.R;
import com.draviren.diary.lten.entity.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of countdown days, each with its icon; taps go to the OnTypeClick listener.
 */
public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.Holder> {

    public interface OnTypeClick {
        void onClick(int position);

        void onLongClick(int position);
    }

    /**
     * Starts empty, so no rows show until setTypeBeans is called.
     */
    private List<TypeBean> typeBeans = new ArrayList<>();
    private OnTypeClick onTypeClick;

    public void setTypeBeans(List<TypeBean> typeBeans) {
        // The given list object is kept, not copied, so later changes to it show after the next
        // notify.
        this.typeBeans = typeBeans;
        notifyDataSetChanged();
    }

    public void setOnTypeClick(OnTypeClick onTypeClick) {
        this.onTypeClick = onTypeClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TypeBean typeBean = typeBeans.get(position);
        holder.name.setText(typeBean.getName());
        Glide.with(holder.icon).load("file:///android_asset/" + typeBean.getImgPath()).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (onTypeClick != null) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right if rows move without a rebind.
                onTypeClick.onClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onTypeClick != null) {
                onTypeClick.onLongClick(holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return typeBeans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.title);
        }
    }
}
