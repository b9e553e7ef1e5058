/*
 * Builds the enemy king's chariot unit much like the player's. A body model and a separate torso
 * model are loaded into two temporary worlds; the torso's nodes and the body mesh are grouped
 * together and raised 200 along z. A type-5 chariot and two type-4 horses are then built inside
 * the body's temporary world. createEnemyKingGroup gathers body, chariot and horses into one
 * group, and all remaining nodes move into enemyKing_dummy_grp under the caller's world. The int
 * and boolean fields hold the king's behaviour state; this code only sets their starting values.
 */
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.World;

public class EnemyKing implements GameConstants{
	MotionController motionController;
	Chariot chariot;
	Horse horse[] = new Horse[2];
	World dummy_world, torso_dummy_world;
	Group enemyKing_mesh_group;
	Group enemyKing_torso_group = new Group();
	Group enemyKing_body_torso_group = new Group();
	Group enemyKing_complete_grp = new Group();
	Group enemyKing_dummy_grp = new Group(); 
	Mesh enemyKing_arrow;
	AnimationController enemy_king_body_animation_controller;
	AnimationController enemy_king_torso_animation_controller;
	Texture2D enemy_king_body_texture_2d;
	Texture2D enemy_king_torso_texture_2d;
	
	private static final int ID_ENEMY_KING_BODY_MESH_GROUP = 299;
	private static final int ID_ENEMY_KING_BODY_MESH_ARROW = 269;
	private static final int ID_ENEMY_KING_BODY_ANIMATION_CONTROLLER = 4;
	private static final int ID_ENEMY_KING_BODY_TEXTURE_2D = 38;
	/**
	 * Same user ID as the body controller, but looked up in the torso's own world, so it resolves
	 * to a different object.
	 */
	private static final int ID_ENEMY_KING_TORSO_ANIMATION_CONTROLLER = 4;
	private static final int ID_ENEMY_KING_TORSO_TEXTURE_2D = 24;
	
	boolean[] enemy_king_alive_n_shoot_n_hit_complete = new boolean[]{true, true, true};
	
	int enemy_king_anim_type = 5;
	/**
	 * -1 matches the value Collision.Sphere_Sphere_Collision returns when no grid point is in
	 * range.
	 */
	int enemy_king_collision_point = -1;
	int enemy_king_occupying_position = -1;
	boolean target_b4_hotspot_occupied = false;
	boolean target_hotspot_occupied = false;
	boolean enemy_king_temporarily_inactive = false;
	int enemy_king_temporarily_inactive_time_period;
	boolean enemy_king_returned_from_hotspot = false;
	boolean shoot_activated = false;
	int enemy_king_delay_b4_shoot = 6;
	boolean enemy_king_arrow_fired = false;
	int enemy_king_current_position = 0;
	int random_value_of_3_king_panning_at_neutral_position;
	int random_value_of_3_king_panning_at_forward_position;
	int random_value_of_3_king_panning_at_backward_position;
	int enemy_king_frwd_step = 0;
	/**
	 * Shaped for Collision.Sphere_Sphere_Collision's remembered position and result: starting at
	 * zeros and 0, a king still at the origin on the first call gets 0 back without a distance
	 * test.
	 */
	float[] enemyKing_prev_translation_value = new float[3];
	int enemyKing_prev_collision_point;
	
	public EnemyKing(World world) {
		motionController = new MotionController(3);
		loadEnemyKing(world);
	}
	
	void loadEnemyKing(World world) {
		try {
			Object3D aObj[] = Loader.load("/Enemy_King_Soldier/Enemy_King_Body_05_15.m3g");
			dummy_world = (World)aObj[0];
		}
		catch(Exception e) {
			System.out.println("Err loading Enemy King Body..." + e);
		}
		enemyKing_mesh_group = (Group)dummy_world.find(ID_ENEMY_KING_BODY_MESH_GROUP);
		enemyKing_arrow = (Mesh)dummy_world.find(ID_ENEMY_KING_BODY_MESH_ARROW);
		enemy_king_body_texture_2d = (Texture2D)dummy_world.find(ID_ENEMY_KING_BODY_TEXTURE_2D);
		enemy_king_body_animation_controller = (AnimationController)dummy_world.find(ID_ENEMY_KING_BODY_ANIMATION_CONTROLLER);
		
		// The torso is loaded before the mesh group is added, so the torso group becomes child 0
		// of enemyKing_body_torso_group and the body mesh child 1.
		loadEnemyKingTorso();
		
		dummy_world.removeChild(enemyKing_mesh_group);
		enemyKing_body_torso_group.addChild(enemyKing_mesh_group);
		enemyKing_body_torso_group.translate(0.0f,0.0f, 200.0f);
		
		// Must run while dummy_world is still set, because the chariot and horses add their groups
		// to it and createEnemyKingGroup detaches them from there.
		loadChariot();
		for(int i= 0; i< 2; i++) 
			loadHorse(i);
		
		createEnemyKingGroup();
		
		while(dummy_world.getChildCount() != 0) {
			Node n = dummy_world.getChild(0);
			dummy_world.removeChild(n);
			enemyKing_dummy_grp.addChild(n);
			n = null;
		}
		world.addChild(enemyKing_dummy_grp);
		dummy_world = null;
	}

	public void loadEnemyKingTorso() {
		try {
			Object3D aObj[] = Loader.load("/Enemy_King_Soldier/Enemy_King_Torso_05_15.m3g");
			torso_dummy_world = (World)aObj[0];
		}
		catch(Exception e) {
			System.out.println("Err loading EnemyKing...loadArrow..." + e);
		}
		enemy_king_torso_animation_controller = (AnimationController)torso_dummy_world.find(ID_ENEMY_KING_TORSO_ANIMATION_CONTROLLER);
		enemy_king_torso_texture_2d = (Texture2D)torso_dummy_world.find(ID_ENEMY_KING_TORSO_TEXTURE_2D);
		
		// Every node of the torso world goes into the torso group, which loadEnemyKingTorso then
		// attaches to the body-torso group.
		while(torso_dummy_world.getChildCount() != 0) {
			Node n = torso_dummy_world.getChild(0);
			torso_dummy_world.removeChild(n);
			enemyKing_torso_group.addChild(n);
			n = null;
		}
		enemyKing_body_torso_group.addChild(enemyKing_torso_group);
	}

	public void loadHorse(int horse_no) {
		horse[horse_no] = new Horse(dummy_world, 4);
		// Same x offsets as the player's horses, but y 665 instead of 447.
		if(horse_no == 0)
			horse[horse_no].horse_dummy_grp.translate(90f,665f,0f);
		else
			horse[horse_no].horse_dummy_grp.translate(-113f,665f,0f);
	}
	
	public void loadChariot() {
		// Any type other than 2 makes Chariot load the enemy king model; 5 also becomes its
		// MotionController type.
		chariot = new Chariot(dummy_world, 5);
	}
	
	private void createEnemyKingGroup() {
		dummy_world.removeChild(enemyKing_body_torso_group);
		dummy_world.removeChild(chariot.chariot_dummy_grp);
		dummy_world.removeChild(horse[0].horse_dummy_grp);
		dummy_world.removeChild(horse[1].horse_dummy_grp);
	
		enemyKing_complete_grp.addChild(enemyKing_body_torso_group);
		enemyKing_complete_grp.addChild(chariot.chariot_dummy_grp);
		enemyKing_complete_grp.addChild(horse[0].horse_dummy_grp);
		enemyKing_complete_grp.addChild(horse[1].horse_dummy_grp);

		dummy_world.addChild(enemyKing_complete_grp);
	}
}
