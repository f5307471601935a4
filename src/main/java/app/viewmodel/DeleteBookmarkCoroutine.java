/*
 * Serves as the suspend lambda of a coroutine builder. invoke receives the running coroutine's
 * continuation and passes it straight into the DAO's suspend deleteBookmark. It returns that
 * call's result, or the suspension marker while the delete is still in progress.
 */
package app.viewmodel;

import app.ui.BookmarkItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of a coroutine launched to delete one bookmark. launch hands over the continuation, so
 * the one given to the constructor is not kept.
 */
public final class DeleteBookmarkCoroutine
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AllBooksViewModel viewModel;
    public final BookmarkItem bookmark;

    public DeleteBookmarkCoroutine(AllBooksViewModel viewModel, BookmarkItem bookmark,
            Continuation<?> completion) {
        this.viewModel = viewModel;
        this.bookmark = bookmark;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.getVerseDao().deleteBookmark(bookmark, continuation);
    }
}
