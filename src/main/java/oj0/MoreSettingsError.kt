package oj0

import ky.BusinessUnitSelectNavigation
import ky.ErrorKind

/** A cloud call of the more-settings screen failed; [errorKind] is null when its cause is unknown. */
class MoreSettingsError(override val errorKind: ErrorKind?) : BusinessUnitSelectNavigation()
