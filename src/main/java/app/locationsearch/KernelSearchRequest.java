/*
 * Task for the kernel search. Its base class takes the source, limit and rate-limit flag, and
 * createRequest wraps each single input in a MultiSearchTask on the kernel's context.
 */
package app.locationsearch;

import app.search.resolve.task.MultiSearchBase;
import app.search.resolve.task.MultiSearchTask;
import app.search.resolve.task.SearchInput;

public class KernelSearchRequest extends BaseSearchProvider.SearchTask {

    public final KernelSearch kernel;

    public KernelSearchRequest(KernelSearch kernel, SearchItem.SourceType source, int requestLimit, boolean rateLimit) {
        kernel.super(source, requestLimit, rateLimit);
        this.kernel = kernel;
    }

    @Override
    public MultiSearchBase createRequest(SearchInput input) {
        return new MultiSearchTask(kernel.context, new SearchInput[]{input});
    }
}
