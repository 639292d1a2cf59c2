// Stand-in for the channel SDK's GM-store callback interface.
package com.qipa.gmsupersdk.base;

public interface IGmTopupListen {
	void onTopupClick();
}
