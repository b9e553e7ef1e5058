import javax.microedition.lcdui.Canvas;

final class Abhimanyu_3D_Canvas extends Canvas implements Runnable, GameConstants {

	int max_timer_count;

	public int level = 1;

	public int basic_mode;

	boolean enemy_king_1_for_current_level_dead;

	public int sequence_message_number = 0;

	// Picks how long the current sequence message stays up, by mode, message, level and king state
	private void setMaxTimerCount(int set_sequence_message_number) {
		// The field is set before any branch, so it always holds the new message whatever the
		// mode.
		sequence_message_number = set_sequence_message_number;
		switch (basic_mode) {
		case 0:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 5;
				break;
			case 2:
				max_timer_count = 60;
				break;
			case 3:
				max_timer_count = 5;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 1:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 60;
				break;
			case 2:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 3:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 5;
				break;
			case 1:
				max_timer_count = 15;
				break;
			case 2:
				max_timer_count = 5;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 4:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 6:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 60;
				break;
			case 3:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 7:
			switch (sequence_message_number) {
			case 0:
				// Level 5 shortens the opening message to 5; every other level gets 60.
				if (level == 5) {
					max_timer_count = 5;
				} else {
					max_timer_count = 60;
				}
				break;
			case 1:
				max_timer_count = 60;
				break;
			case 2:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 8:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 15;
				break;
			case 1:
				max_timer_count = 60;
				break;
			case 2:
				max_timer_count = 15;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 10:
			// When the king is dead, this table alone decides and its break leaves the mode
			// switch, so the tables below apply only while the king is alive.
			if (enemy_king_1_for_current_level_dead) {
				switch (sequence_message_number) {
				case 0:
					max_timer_count = 15;
					break;
				case 1:
					max_timer_count = 15;
					break;
				case 2:
					max_timer_count = 15;
					break;
				case 3:
					max_timer_count = 60;
					break;
				case 4:
					max_timer_count = 60;
					break;
				case 5:
					max_timer_count = 15;
					break;
				default:
					max_timer_count = 15;
				}
				break;
			}
			// Reached only with the king alive. Level 5 holds message 0 for 60 and other levels
			// for 5, the reverse of mode 7.
			switch (sequence_message_number) {
			case 0:
				if (level == 5) {
					max_timer_count = 60;
				} else {
					max_timer_count = 5;
				}
				break;
			case 1:
				// With the king alive, level 1 holds messages 1 and 2 for 120 against 60 on later
				// levels.
				if (level == 1 && enemy_king_1_for_current_level_dead == false) {
					max_timer_count = 120;
				} else {
					max_timer_count = 60;
				}
				break;
			case 2:
				if (level == 1 && enemy_king_1_for_current_level_dead == false) {
					max_timer_count = 120;
				} else {
					max_timer_count = 60;
				}
				break;
			case 3:
				max_timer_count = 60;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 12:
			switch (sequence_message_number) {
			case 0:
				max_timer_count = 5;
				break;
			case 1:
				max_timer_count = 5;
				break;
			default:
				max_timer_count = 15;
			}
			break;
		case 13:
			if (sequence_message_number != 0 && sequence_message_number != 4) {
				max_timer_count = 60;
			} else {
				max_timer_count = 60;
			}
			break;
		// Modes without a table, such as 2, 5, 9 and 11, fall back to 15, as do unlisted messages
		// within a mode.
		default:
			max_timer_count = 15;
		}
	}
}
