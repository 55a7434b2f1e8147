/*
 * Three stateless paging states, loading, success and error, each used through its shared
 * instance. Success and error carry no items or message.
 */
package app.ui.paging;

public abstract class PagingUiState {

    public static final class LoadingState extends PagingUiState {

        public static final LoadingState instance = new LoadingState();
    }

    public static final class SuccessState extends PagingUiState {

        public static final SuccessState instance = new SuccessState();
    }

    public static final class ErrorState extends PagingUiState {

        public static final ErrorState instance = new ErrorState();
    }
}
