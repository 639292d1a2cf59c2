// Stand-in for the channel SDK's callback interface.
package com.supersdk.common.listen;

public interface GameInforListen {
	void defeat(String reason);

	void game_info_success(String json);

	void game_info_defeat(String reason);
}
