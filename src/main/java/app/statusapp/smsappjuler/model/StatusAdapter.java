/*
 * Inflates item_status rows as RecyclerView asks and binds each position's StatusItem into them.
 * The constructor keeps the given list object itself, and getItemCount reads its size on every
 * call, so a caller that changes that list must notify the adapter.
 */
package app.statusapp.smsappjuler.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.statusapp.smsappjuler.R;

import java.util.ArrayList;

/**
 * Binds each status's content and credit into the two TextViews of item_status.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<StatusItem> statusItems;

    public StatusAdapter(Context context, ArrayList<StatusItem> statusItems) {
        this.context = context;
        this.statusItems = statusItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so the index is within the list.
        StatusItem item = statusItems.get(position);
        holder.tvContent.setText(item.content);
        holder.tvCredit.setText(item.credit);
    }

    @Override
    public int getItemCount() {
        return statusItems.size();
    }

    /**
     * Finds the two TextViews once per inflated row, so rebinding a recycled row skips the
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;
        final TextView tvCredit;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvCredit = itemView.findViewById(R.id.tvCredit);
        }
    }
}
