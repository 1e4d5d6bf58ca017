// Stand-in for the Yt SDK's stream adapter contract com.draletro.adapter.contract.StreamAdapter (not in the tree): only the members the SDK files call.
package com.draletro.adapter.contract;

public interface StreamAdapter {
    void release();
}
