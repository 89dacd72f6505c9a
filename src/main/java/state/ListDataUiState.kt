package state

/**
 * One page of a list request as the screens show it: success or error, first page or more, empty
 * or not, and the items.
 */
data class ListDataUiState<out T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: List<T>
)
