package validation

import com.zenlafen.plume.presentation.widget.ValidationEvent
import io.reactivex.Observable

/** A form field that can be checked and marked valid or invalid. */
interface Validatable {
    fun isEmpty(): Boolean

    fun setRequired(required: Boolean)

    fun setInvalid(reason: String)

    fun isInvalid(): Boolean

    fun isValid(): Boolean

    fun runClientSideValidation(): String?

    fun cancelServerSideValidation()

    fun getPropertyChangeObservable(): Observable<ValidationEvent>
}
