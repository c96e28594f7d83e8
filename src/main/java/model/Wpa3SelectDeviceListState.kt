package model

/** Part F (WPA3 device picker): the picker's state; its rows are fixed, so it holds nothing. */
class Wpa3SelectDeviceListState
