package common

/** The views of fragment_book_list: root, empty text, progress bar and list. */
class Holder(val first: Any, val second: Any, val third: Any, val fourth: Any)
