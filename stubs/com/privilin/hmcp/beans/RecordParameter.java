// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.RecordParameter (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

public class RecordParameter {
}
