package v0

import androidx.room.RoomOpenDelegate

/** Room's schema validation result: valid, or the Expected/Found message. */
class z_2(valid: Boolean, message: String?) {
    val result = RoomOpenDelegate.ValidationResult(valid, message)
}
