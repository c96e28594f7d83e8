package model

/** The picker's state; its rows are the screen's own sample rows. */
class Wpa3SelectDeviceListState
