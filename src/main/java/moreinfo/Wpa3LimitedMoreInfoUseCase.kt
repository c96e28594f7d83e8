package moreinfo

/** Part F/G (WPA3 screens): where the user reads more about limited access, under the name they import. */
typealias Wpa3LimitedMoreInfoUseCase = f80.GetLimitedAccessMoreInfoLinkUseCase
