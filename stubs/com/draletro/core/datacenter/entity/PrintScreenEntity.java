// Stand-in for the Yt SDK's com.draletro.core.datacenter.entity.PrintScreenEntity (not in the tree): the screenshot options AppData
// holds; none of its members is read by the SDK files here.
package com.draletro.core.datacenter.entity;

public final class PrintScreenEntity {
}
