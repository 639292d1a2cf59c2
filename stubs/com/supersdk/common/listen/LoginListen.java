// Stand-in for the channel SDK's callback interface.
package com.supersdk.common.listen;

public interface LoginListen {
	void defeat(String reason);

	void login_success(String json);

	void login_defeat(String reason);
}
