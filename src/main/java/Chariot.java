/*
 * Loads one of two chariot models into a temporary world and moves all of its nodes into
 * chariot_dummy_grp under the caller's world. The constructor picks user IDs by char_type before
 * loading: 2 selects the player's chariot, which also carries a shadow plane, and any other value
 * selects the enemy king's. For type 2 the shadow appearance is given alpha blending and the plane
 * is hidden.
 */
import javax.microedition.m3g.AnimationController;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;

public class Chariot implements GameConstants{

	MotionController motionController;
	World dummy_world;
	Group chariot_mesh_group;
	Group charoit_flag_mesh_group;
	Group chariot_dummy_grp = new Group(); 
	Appearance abhimanyu_shadow_appearance;
	Mesh abhimanyu_shadow_plane;
	AnimationController chariot_animation_controller;
	/**
	 * Instance fields because the IDs depend on the model; the two shadow IDs stay 0 for types
	 * other than 2 and are read only in the type-2 branch.
	 */
	private int ID_CHARIOT_MESH_GROUP;
	private int ID_CHARIOT_FLAG_MESH_GROUP;
	private int ID_CHARIOT_ANIMATION_CONTROLLER;
	private int ID_ABHIMANYU_SHADOW_APPEARANCE;
	private int ID_ABHIMANYU_SHADOW_MESH;
	
	int chariot_grnd_anim_type = 5;
	int current_anim_type_no = 0;
	
	public Chariot(World world, int char_type) {
		motionController = new MotionController(char_type);
		if(char_type == 2) {
			ID_CHARIOT_MESH_GROUP = 197;
			ID_CHARIOT_FLAG_MESH_GROUP = 150;
			ID_CHARIOT_ANIMATION_CONTROLLER = 4; 
			ID_ABHIMANYU_SHADOW_APPEARANCE = 194;
			ID_ABHIMANYU_SHADOW_MESH = 195;
		}
		else {
			ID_CHARIOT_MESH_GROUP = 181;
			ID_CHARIOT_FLAG_MESH_GROUP = 142;
			ID_CHARIOT_ANIMATION_CONTROLLER = 5;			
		}
		loadChariot(world, char_type);
	}
	
	void loadChariot(World world, int charactor_type) {
		try {
			if(charactor_type == 2) {
				Object3D aObj[] = Loader.load("/Chariot/Abhimanyu_Chariot_05_15.m3g");
				dummy_world = (World)aObj[0];
			}
			else {
				Object3D aObj[] = Loader.load("/Chariot/Enemy_King_Chariot_04_09.m3g");
				dummy_world = (World)aObj[0];
			}
		}
		catch(Exception e) {
			System.out.println("Err loading Chariot..." + e);
		}
		chariot_mesh_group = (Group)dummy_world.find(ID_CHARIOT_MESH_GROUP);
		charoit_flag_mesh_group = (Group)dummy_world.find(ID_CHARIOT_FLAG_MESH_GROUP);
		chariot_animation_controller = (AnimationController)dummy_world.find(ID_CHARIOT_ANIMATION_CONTROLLER);
				
		if(charactor_type == 2) {
			abhimanyu_shadow_appearance = (Appearance)dummy_world.find(ID_ABHIMANYU_SHADOW_APPEARANCE);
			CompositingMode abhi_shadow_compo = new CompositingMode();
			// Alpha blending with alpha and depth writes off lets the translucent shadow blend
			// over the ground without hiding objects drawn after it in depth tests.
			abhi_shadow_compo.setBlending(CompositingMode.ALPHA);
			abhi_shadow_compo.setAlphaWriteEnable(false);
			abhi_shadow_compo.setDepthWriteEnable(false);
			abhimanyu_shadow_appearance.setCompositingMode(abhi_shadow_compo);
			abhimanyu_shadow_plane = (Mesh)dummy_world.find(ID_ABHIMANYU_SHADOW_MESH);
			// Moves the plane 75 units along z from its position in the file; it starts hidden.
			abhimanyu_shadow_plane.translate(0f,0f, 75f);
			abhimanyu_shadow_plane.setRenderingEnable(false);
			
		}
		
		// Takes child 0 until none remain, detaching each node first since an M3G node has only
		// one parent.
		while(dummy_world.getChildCount() != 0) {
			Node n = dummy_world.getChild(0);
			dummy_world.removeChild(n);
			chariot_dummy_grp.addChild(n);
			n = null;
		}
		world.addChild(chariot_dummy_grp);
		dummy_world = null;
	}


}
