package model

/** Part F/G (WPA3 device picker): the picker's state; its rows are the screen's own sample rows. */
class Wpa3SelectDeviceListState
