/*
 * A listener that is handed a single Result through onResult.
 */
package callbacks;

import result.Result;

public interface ResultListener {
    void onResult(Result result);
}
