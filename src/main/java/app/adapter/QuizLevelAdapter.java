/*
 * Lists quiz levels as rows that each consist of a single TextView showing the level. The
 * quiz_level layout is that TextView itself, so onCreateViewHolder needs no child lookups and
 * binds the one view. onBindViewHolder sets its text from the item at that position. Rows are
 * matched by their level value and rebound when the items differ.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import app.ui.QuizLevel;
import bindings.QuizLevelItemBinding;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuizLevelAdapter extends ListAdapter<QuizLevel, QuizLevelAdapter.QuizLevelViewHolder> {
    /**
     * Shared, stateless diff callback used by every instance.
     */
    public static final QuizLevelDiffCallback DIFF_CALLBACK = new QuizLevelDiffCallback();
    /**
     * Function the caller supplies for level clicks; this class only stores it.
     */
    public final Function1<QuizLevel, Unit> onItemClick;

    public QuizLevelAdapter(Function1<QuizLevel, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    public static final class QuizLevelViewHolder extends RecyclerView.ViewHolder {
        public final QuizLevelItemBinding binding;

        public QuizLevelViewHolder(QuizLevelItemBinding quizLevelItemBinding) {
            super(quizLevelItemBinding.root);
            this.binding = quizLevelItemBinding;
        }
    }

    @Override
    public QuizLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_level, parent, false);
        if (view == null) {
            // A null view fails here with the message "rootView", before the cast below.
            throw new NullPointerException("rootView");
        }
        // quiz_level's root must itself be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) view;
        // The same TextView fills both view arguments, since the layout has no other view.
        QuizLevelItemBinding quizLevelItemBinding = new QuizLevelItemBinding(2, textView, textView);
        QuizLevelViewHolder quizLevelViewHolder = new QuizLevelViewHolder(quizLevelItemBinding);
        // Set once per holder with mode 3, before any level is bound, so the listener gets the
        // holder and adapter rather than a level.
        textView.setOnClickListener(new ClickDispatcher(3, quizLevelViewHolder, this));
        return quizLevelViewHolder;
    }

    @Override
    public void onBindViewHolder(QuizLevelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QuizLevel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.binding.text.setText(item.level);
    }

    public static final class QuizLevelDiffCallback extends DiffUtil.ItemCallback<QuizLevel> {
        @Override
        public boolean areContentsTheSame(QuizLevel oldItem, QuizLevel newItem) {
            // Equal items keep the row without rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(QuizLevel oldItem, QuizLevel newItem) {
            // Null-safe equality on level, so two items with equal level values count as the same
            // row.
            return Intrinsics.areEqual(oldItem.level, newItem.level);
        }
    }
}
