// Placeholder. The script that the speed test injects into the partner's
// speed test page (to hand the page's readings to window.appInterface) is not in the tree; this
// one does nothing.
