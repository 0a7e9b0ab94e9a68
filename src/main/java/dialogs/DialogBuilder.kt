package dialogs

typealias DialogBuilder = android.app.AlertDialog.Builder
