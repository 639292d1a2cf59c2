// Stand-in for the channel SDK's exit-dialog callback interface.
package com.supersdk.common.listen;

public interface LogoutGameListen {
	void confirm();

	void cancel();
}
