// Stand-in for the channel SDK's callback interface.
package com.supersdk.common.listen;

public interface LogoutListen {
	void defeat(String reason);

	void logout_success(String json);

	void logout_defeat(String reason);
}
