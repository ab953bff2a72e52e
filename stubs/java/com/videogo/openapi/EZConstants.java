// Stand-in for the EZVIZ EZOpenSDK's constants (com.videogo, not served by any Maven registry):
// the pan/tilt commands and actions that EZOpenSDK.controlPTZ takes.
package com.videogo.openapi;

public class EZConstants {
    public enum EZPTZCommand {
        EZPTZCommandLeft, EZPTZCommandRight, EZPTZCommandUp, EZPTZCommandDown
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }
}
