package moreinfo

/** Where the user reads more about limited access, under the name they import. */
typealias Wpa3LimitedMoreInfoUseCase = f80.GetLimitedAccessMoreInfoLinkUseCase
