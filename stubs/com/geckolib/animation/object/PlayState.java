// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }
