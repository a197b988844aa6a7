/**
 * Stand-in for the game client: prints one line to show that the launcher started it.
 */
public class Client {

	public static void main(String[] args) {
		System.out.println("Stand-in client started");
	}
}
