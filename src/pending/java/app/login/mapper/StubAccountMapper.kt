package app.login.mapper

import domain.StubAccountCreation
import java.util.Objects
import mapper.InternetServicePresentationMapper
import model.StubAccount

class StubAccountMapper :
    InternetServicePresentationMapper<StubAccountCreation, StubAccount>() {

    override fun map(from: StubAccountCreation): StubAccount {
        // Rejects a null input, which can arrive only from Java callers because the Kotlin
        // parameter is non-null.
        Objects.requireNonNull(from)
        StubAccount(null, null, false)
        // This mapping never completes; it always ends in a NullPointerException.
        throw NullPointerException()
    }
}
