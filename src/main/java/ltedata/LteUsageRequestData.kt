package ltedata

/** A request for LTE usage as the data layer sends it; built empty, it carries no filter. */
class LteUsageRequestData
