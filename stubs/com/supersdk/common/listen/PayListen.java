// Stand-in for the channel SDK's callback interface.
package com.supersdk.common.listen;

public interface PayListen {
	void defeat(String reason);

	void pay_success(String json);

	void pay_defeat(String reason);
}
