<html><body><h1>Privacy policy</h1><p>Sample page served by the promotions stand-in.</p></body></html>
