package moreinfo

/** Part F (WPA3 single guest Wi-Fi): the link to more about limited (guest) access, under the name its view model imports. */
typealias Wpa3LimitedMoreInfoUseCase = f80.GetLimitedAccessMoreInfoLinkUseCase
