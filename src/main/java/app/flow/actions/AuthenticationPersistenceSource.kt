/*
 * Wraps a PrimitivePersistenceDataAccessor received at construction as a private property.
 */
package app.flow.actions

import gm.PrimitivePersistenceDataAccessor

class AuthenticationPersistenceSource(private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor)
