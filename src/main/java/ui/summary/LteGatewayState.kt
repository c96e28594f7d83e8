package ui.summary

/** The LTE state of a gateway in the nodes summary; no member is read yet. */
class LteGatewayState
